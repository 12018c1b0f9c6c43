package unnamed;

class EditableValueField extends NumberField implements ValueLabelSink
{
	protected ItemComboBox target;
	
	public EditableValueField(int columns)
	{
		super(columns);
	}
	
	public void setSource(ItemComboBox source)
	{
		this.target = source;
	}
	
	@Override
	public void setValue2(Object o)
	{
		if (target != null)
		{
			target.setValue(((Double) o).doubleValue(), this);
			return;
		}
		super.setValue2(o);
	}

	@Override
	public Object getValue3()
	{
		if (target != null)
		{
			return target.getValue(this);
		}
		return super.getValue3();
	}

	public String setupUndo()
	{
		return getText();
	}
	
	public void setLabel(String label)
	{
		this.setText(label);
		this.setCaretPosition(0);
	}
}
