package unnamed;

import java.io.File;
import java.util.EnumSet;

/**
 *	FileCacheKey -- A key for hashing files in cache tables
 *
 *	Two keys are equal if their files are equal, both settings
 *	flags match, and their option sets are equal.
 *
 */
class FileCacheKey
{
	private	File		file;		// the file itself
	private 	boolean		hiddenFlag;
	private	boolean		systemFlag;
	private	EnumSet options;	// copy of the options

 public FileCacheKey
 (
	File 		file, Settings 	settings, EnumSet 	options
 )
 {
	this.file		= file;
	this.hiddenFlag	= settings.getLocalBoolean( 64 );
	this.systemFlag	= settings.getLocalBoolean( 65 );
	this.options	= options.clone();
 }
/**
 * Return true iff the given Object is a FileCacheKey and matches this one.
 */
 public boolean equals( Object  obj )
 {
	FileCacheKey	f;

	/*** Is the Object a FileCacheKey at all? ***/
	if (!(obj instanceof FileCacheKey)) return false;

	/*** Do they have the same file, flags, and options? */
	f = (FileCacheKey) obj;
	return (
		f.file.equals( file  ) &&
		f.hiddenFlag 	== hiddenFlag &&
		f.systemFlag 	== systemFlag &&
		f.options.equals( options )
	);
 }
/**
 * Return a hashcode value for this FileCacheKey.
 */
 public int  hashCode()
 {
	return file.hashCode()
		+ options.hashCode() * 783;
 }
}
