package solsavo.csd;

public interface CsdglInstruction {
   // instruction codes      stack arg1,arg2,...
   // ------------------   ----------------------------
   public static final int START_BOX     =   1*16*1024*1024; // {                   indent
   public static final int END_BOX       =   2*16*1024*1024; // }                   dedent
   public static final int START_BODY    =   3*16*1024*1024; // body of structure   indent
   public static final int END_STEM      =   4*16*1024*1024; // end of stem
   public static final int STEM_END_PENDING = 5*16*1024*1024;// if { then { stmt } end if;
   public static final int END_STRUCTURE =   6*16*1024*1024; // end of structure    dedent* button
   public static final int END_DO         = 7*16*1024*1024;  // while stmt <<end do>>
   public static final int CHANGE_STRUCTURE = 8*16*1024*1024;// change current struc.
   public static final int BEGIN_STRUCTURE = 9*16*1024*1024; // start a new structure in same line
   public static final int EXIT_FROM      = 10*16*1024*1024; // exit structure      button
   public static final int EXIT_TO        = 11*16*1024*1024; // exit structure      button
   public static final int ENTER         = 12*16*1024*1024; // enter structure     button
   public static final int ENTER_CASE    = 13*16*1024*1024; // enter case          button
   public static final int SET_INDENT    = 14*16*1024*1024; // set indent level    <offset>
   public static final int END_INDENT    = 15*16*1024*1024; // dedent and reset to old indent level
   public static final int OPT_SPACE     = 16*16*1024*1024; // permission for prettyprint space
   public static final int DO_NOTHING    = 17*16*1024*1024; // used internally only
   public static final int NEWLINE       = 18*16*1024*1024; // permission for newline
   public static final int MACRO         = 19*16*1024*1024; // macro to be expanded
   public static final int FORCED_NEWLINE= 20*16*1024*1024; // forced newline
   public static final int END_MAGIC     = 21*16*1024*1024; // parameter-end
   public static final int BREAK_MAGIC   = 22*16*1024*1024; // parameter-start
   public static final int CHANGE_FLAGS  = 23*16*1024*1024; // suppress indent changes, etc
   public static final int LEFT_ALIGN    = 24*16*1024*1024; // set left alignment of current line
   public static final int EXIT_ENTER_FROM = 25*16*1024*1024; // exit structure and enter <template> simultaneously
   public static final int PRESERVE_WS    = 26*16*1024*1024; 
	public static final int END_PRESERVE_WS    = 27*16*1024*1024;  
	public static final int OVERRIDE_PRESERVE_WS    = 28*16*1024*1024;  
	public static final int END_OVERRIDE_PRESERVE_WS    = 29*16*1024*1024;  

	public byte getOpcode();
	public byte getArg(int index);
}
