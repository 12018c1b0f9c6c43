/*
 * Holds an error message and a presence flag for models built from a ResultLogTask; a new model
 * starts present, with no error.
 */
package unnamed;

class BaseModel {
	protected String error;
	protected boolean exists = true;
	
	private BaseModel() {}
	
	// properties
	
	public String getError() {return error;}
	public boolean isPresent() {return exists;}

	// BaseModel
	BaseModel(ResultLogTask peer) {
		this();
	}
}
