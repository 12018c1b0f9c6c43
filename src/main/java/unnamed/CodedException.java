package unnamed;

public class CodedException extends Exception {
	private int code;
	
	public CodedException(String msg, int code) {
		super(msg);
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
