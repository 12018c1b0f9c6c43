package unnamed;

import com.sun.jdi.AbsentInformationException;
import com.sun.jdi.ClassLoaderReference;
import com.sun.jdi.ClassNotLoadedException;
import com.sun.jdi.ClassObjectReference;
import com.sun.jdi.ClassType;
import com.sun.jdi.Field;
import com.sun.jdi.IncompatibleThreadStateException;
import com.sun.jdi.InterfaceType;
import com.sun.jdi.InvalidTypeException;
import com.sun.jdi.InvocationException;
import com.sun.jdi.Location;
import com.sun.jdi.Method;
import com.sun.jdi.ModuleReference;
import com.sun.jdi.ObjectReference;
import com.sun.jdi.ReferenceType;
import com.sun.jdi.ThreadReference;
import com.sun.jdi.Value;
import com.sun.jdi.VirtualMachine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The type of a conditional whose branches share a class and interfaces that class does not
 * implement: the class and the interfaces together. The evaluator takes every reference type
 * that is neither an array nor an interface for a class, so this is a class type: a subclass of
 * the shared class that implements the extra interfaces, with their methods as members.
 */
public class IntersectionType implements ClassType {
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

	// ---- the class and the interfaces together ----

	public ClassType superclass() {
		return classType;
	}

	public List<InterfaceType> interfaces() {
		return new ArrayList<InterfaceType>(interfaces);
	}

	public List<InterfaceType> allInterfaces() {
		List<InterfaceType> all = new ArrayList<InterfaceType>(classType.allInterfaces());
		for (Iterator i = interfaces.iterator(); i.hasNext();) {
			addWithSuperinterfaces(all, (InterfaceType) i.next());
		}
		return all;
	}

	private static void addWithSuperinterfaces(List<InterfaceType> all, InterfaceType type) {
		if (!all.contains(type)) {
			all.add(type);
			for (InterfaceType superType : type.superinterfaces()) {
				addWithSuperinterfaces(all, superType);
			}
		}
	}

	/** The shared class's methods, then those that each extra interface gives. */
	private List<Method> withInterfaces(List<Method> classMethods, Function<InterfaceType, List<Method>> ofInterface) {
		List<Method> methods = new ArrayList<Method>(classMethods);
		for (Iterator i = interfaces.iterator(); i.hasNext();) {
			methods.addAll(ofInterface.apply((InterfaceType) i.next()));
		}
		return methods;
	}

	public List<Method> methodsByName(String name) {
		return withInterfaces(classType.methodsByName(name), type -> type.methodsByName(name));
	}

	public List<Method> methodsByName(String name, String signature) {
		return withInterfaces(classType.methodsByName(name, signature), type -> type.methodsByName(name, signature));
	}

	public List<Method> visibleMethods() {
		return withInterfaces(classType.visibleMethods(), type -> type.visibleMethods());
	}

	public List<Method> allMethods() {
		return withInterfaces(classType.allMethods(), type -> type.allMethods());
	}

	// ---- everything else is the shared class's ----

	public List<ClassType> subclasses() {
		return classType.subclasses();
	}

	public boolean isEnum() {
		return classType.isEnum();
	}

	public void setValue(Field field, Value value) throws InvalidTypeException, ClassNotLoadedException {
		classType.setValue(field, value);
	}

	public Value invokeMethod(ThreadReference thread, Method method, List<? extends Value> arguments, int options)
			throws InvalidTypeException, ClassNotLoadedException, IncompatibleThreadStateException,
			InvocationException {
		return classType.invokeMethod(thread, method, arguments, options);
	}

	public ObjectReference newInstance(ThreadReference thread, Method method, List<? extends Value> arguments,
			int options) throws InvalidTypeException, ClassNotLoadedException, IncompatibleThreadStateException,
			InvocationException {
		return classType.newInstance(thread, method, arguments, options);
	}

	public Method concreteMethodByName(String name, String signature) {
		return classType.concreteMethodByName(name, signature);
	}

	public String genericSignature() {
		return classType.genericSignature();
	}

	public ClassLoaderReference classLoader() {
		return classType.classLoader();
	}

	public ModuleReference module() {
		return classType.module();
	}

	public String sourceName() throws AbsentInformationException {
		return classType.sourceName();
	}

	public List<String> sourceNames(String stratum) throws AbsentInformationException {
		return classType.sourceNames(stratum);
	}

	public List<String> sourcePaths(String stratum) throws AbsentInformationException {
		return classType.sourcePaths(stratum);
	}

	public String sourceDebugExtension() throws AbsentInformationException {
		return classType.sourceDebugExtension();
	}

	public boolean isStatic() {
		return classType.isStatic();
	}

	public boolean isAbstract() {
		return classType.isAbstract();
	}

	public boolean isFinal() {
		return classType.isFinal();
	}

	public boolean isPrepared() {
		return classType.isPrepared();
	}

	public boolean isVerified() {
		return classType.isVerified();
	}

	public boolean isInitialized() {
		return classType.isInitialized();
	}

	public boolean failedToInitialize() {
		return classType.failedToInitialize();
	}

	public List<Field> fields() {
		return classType.fields();
	}

	public List<Field> visibleFields() {
		return classType.visibleFields();
	}

	public List<Field> allFields() {
		return classType.allFields();
	}

	public Field fieldByName(String fieldName) {
		return classType.fieldByName(fieldName);
	}

	public List<Method> methods() {
		return classType.methods();
	}

	public List<ReferenceType> nestedTypes() {
		return classType.nestedTypes();
	}

	public Value getValue(Field field) {
		return classType.getValue(field);
	}

	public Map<Field, Value> getValues(List<? extends Field> fields) {
		return classType.getValues(fields);
	}

	public ClassObjectReference classObject() {
		return classType.classObject();
	}

	public List<Location> allLineLocations() throws AbsentInformationException {
		return classType.allLineLocations();
	}

	public List<Location> allLineLocations(String stratum, String sourceName) throws AbsentInformationException {
		return classType.allLineLocations(stratum, sourceName);
	}

	public List<Location> locationsOfLine(int lineNumber) throws AbsentInformationException {
		return classType.locationsOfLine(lineNumber);
	}

	public List<Location> locationsOfLine(String stratum, String sourceName, int lineNumber)
			throws AbsentInformationException {
		return classType.locationsOfLine(stratum, sourceName, lineNumber);
	}

	public List<String> availableStrata() {
		return classType.availableStrata();
	}

	public String defaultStratum() {
		return classType.defaultStratum();
	}

	public List<ObjectReference> instances(long maxInstances) {
		return classType.instances(maxInstances);
	}

	public int majorVersion() {
		return classType.majorVersion();
	}

	public int minorVersion() {
		return classType.minorVersion();
	}

	public int constantPoolCount() {
		return classType.constantPoolCount();
	}

	public byte[] constantPool() {
		return classType.constantPool();
	}

	public int modifiers() {
		return classType.modifiers();
	}

	public boolean isPrivate() {
		return classType.isPrivate();
	}

	public boolean isPackagePrivate() {
		return classType.isPackagePrivate();
	}

	public boolean isProtected() {
		return classType.isProtected();
	}

	public boolean isPublic() {
		return classType.isPublic();
	}

	public int compareTo(ReferenceType other) {
		return classType.compareTo(other);
	}
}
