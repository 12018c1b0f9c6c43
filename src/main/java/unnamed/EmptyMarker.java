package unnamed;

class EmptyMarker extends Object
{
}
