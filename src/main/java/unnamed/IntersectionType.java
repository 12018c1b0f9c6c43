package unnamed;

import com.sun.jdi.ClassType;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.Type;
import com.sun.jdi.VirtualMachine;

import java.util.Iterator;
import java.util.Set;

/**
 * The type of a conditional whose branches share a class and interfaces that class does not
 * implement: the class and the interfaces together.
 */
public class IntersectionType implements Type {
	private ClassType classType;
	private Set interfaces;
	private Point2 position;

	public IntersectionType(ClassType classType, Set interfaces, Point2 position) {
		this.classType = classType;
		this.interfaces = interfaces;
		this.position = position;
	}

	public String name() {
		StringBuilder name = new StringBuilder(classType.name());
		for (Iterator i = interfaces.iterator(); i.hasNext();) {
			name.append('&').append(((InterfaceType) i.next()).name());
		}
		return name.toString();
	}

	public String signature() {
		return classType.signature();
	}

	public VirtualMachine virtualMachine() {
		return classType.virtualMachine();
	}

	@Override
	public String toString() {
		return name();
	}
}
