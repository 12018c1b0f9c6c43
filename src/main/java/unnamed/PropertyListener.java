package unnamed;

import java.util.EventListener;

public interface PropertyListener
		extends EventListener
{

	public abstract void onAdded(ValueListHolder valuelistholder);

	public abstract void onRemoved(ValueListHolder valuelistholder);

	public abstract void onChanged(ValueListHolder valuelistholder);
}
