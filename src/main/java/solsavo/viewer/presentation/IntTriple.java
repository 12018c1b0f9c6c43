package solsavo.viewer.presentation;

/**
Holds three int values.
*/
class IntTriple { 
int rowCount;
int columnCount;
int depth;

private IntTriple(){
}

}
