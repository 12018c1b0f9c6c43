package unnamed;

class ReservedMarker
{
}
