package unnamed;

class Marker {
}
