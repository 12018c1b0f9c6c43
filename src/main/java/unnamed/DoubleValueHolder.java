package unnamed;

public class DoubleValueHolder extends ValueHolder3 {
	private double value;

	public DoubleValueHolder(double value) {
		super(6);

		this.value = value;
	}

	public double getValue4() {
		return value;
	}
}
