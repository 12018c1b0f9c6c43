package solsavo.viewer.presentation;

/**
 * Key made of a structure name and a structure type.
*/
class StructureKey {
private String name;
private GenericLinkedView.StructureType structureType;

public StructureKey(String name, GenericLinkedView.StructureType structureType){
    this.name = name;
    this.structureType = structureType;
}

public int hashCode(){
    return name.hashCode()*28393 + structureType.hashCode();
}

public boolean equals(Object obj){
    if (!(obj instanceof StructureKey)){
        return false;
    }
    StructureKey other = (StructureKey)obj;
    return name.equals(other.name) && structureType.equals(other.structureType);
}
}
