package unnamed;

import java.util.List;

/**
 * One relation read from a class file for the class diagram: kind 0 is a superclass, 1 an
 * implemented interface and 2 a use. label names the class referred to, value the class that
 * refers to it, and tags holds the referenced members (ConfigEntry) of a use.
 */
class ParsedEntry {
    int index;
    String label;
    String value;
    List tags;
}
