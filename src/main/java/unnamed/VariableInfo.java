package unnamed;

import com.sun.jdi.Type;

public class VariableInfo implements ComboOption
{
	private String name;
	private Type type;
	private String signature;
	private AccessLevel owner;
	private boolean visible;

	public VariableInfo(String name, Type type, AccessLevel owner, boolean visible)
	{
		this.name = name;
		this.type = type;
		signature = JdiSafeAccess.safeTypeName(this.type);
		this.owner = owner;
		this.visible = visible;
	}

	public boolean isDefault()
	{
		return visible;
	}

	@Override
	public String toString()
	{
		return name;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof VariableInfo))
		{
			return false;
		}
		VariableInfo info = (VariableInfo) obj;
		return ((owner != info.owner) ? false : name.equals(info.name) && signature.equals(info.signature));
	}

	@Override
	public int hashCode()
	{
		return owner.hashCode() * 3437 + name.hashCode() * 91221 + signature.hashCode();
	}

	public Type getType()
	{
		return type;
	}

	public AccessLevel getOwner()
	{
		return owner;
	}
}
