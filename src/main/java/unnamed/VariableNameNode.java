package unnamed;

import com.sun.jdi.ReferenceType;
import com.sun.jdi.Type;

import java.util.EnumSet;
import java.util.List;

/*
 * A node that represents a variable.
 */
class VariableNameNode extends BaseValueNode
{
  private String name;
  private Type type;
  private boolean quoted = true;
  private boolean resolved;

  final private BreakpointManager manager;

  public VariableNameNode( BreakpointManager manager, String name )
  {
    super( manager );
    this.manager = manager;
    this.name = name;
  }

  @Override
  public DebugSymbol createModel(boolean buttonsEnabled, boolean showNulls, boolean showStatics, ApplicabilityKind notApplicableMeansHidden)
  {
    DebugSymbol model = super.createModel( buttonsEnabled, showNulls, showStatics, notApplicableMeansHidden);
    if( quoted )
    {
      model.setName( "" + name + "" );
    }
    else
    {
      model.setName( name );
    }

    if( !resolved )
    {
      model.addFlag(WatchFlag.IS_ERROR);
    }
    return model;
  }

  @Override
  public String getLabel()
  {
    return null;
  }

  @Override
  public String describeChildren(List compiledGenericsResult, List compiledResult, ReferenceType ownerType)
  {
    StringBuilder sb = new StringBuilder();
    Type type = resolveType();
    String typeName = null;
    if(type != null)
    {
      typeName = JdiSafeAccess.safeTypeName( type );
    }
    if(typeName == null && value!=null)
    {
      typeName = JdiSafeAccess.safeValueTypeName( value );
    }
    String name = getRawText();
    if( name != null )
    {
      StringBuilder tempSB =new StringBuilder();
      TypeSignatureParser.parseType( name, 0, name.length(), null, tempSB, null, false, compiledGenericsResult, 1 );
      sb.append(tempSB.toString());
    }
    else if( typeName != null )
    {
      sb.append( typeName );
    }
    return sb.toString();
  }

  @Override
  public Type declaredTypeOf()
  {
    if( type != null )
    {
      return type;
    }
    return value == null ? null : JdiSafeAccess.safeValueType( value );
  }

  @Override
  public void clearFields( List compiledGenericsResult, List compiledResult, String fileName )
  {
  }

  @Override
  public void reset()
  {
    boolean valueChanged = false;

    StackFrameInfo frameInfo = manager.getCurrentStackFrame();
    if( frameInfo == null )
    {
      return;
    }
    ValueInfo info = ExpressionCompiler.compile( null, name, frameInfo, manager.vm, manager, null, null, null, false, false, EnumSet.of( EvalOption.FORCE_CLASS_LOADING ),
      manager.getWarningDetail( frameInfo.getThread() ), null, manager.eventListener, decodedText );

    quoted = (info.index & 2) == 0;
    if( resolved && (value == null && info.value != null || value != null && !JdiSafeAccess.safeNanAwareEquals( value, info.value )) )
    {
      valueChanged = true;
    }
    value = info.value;
    type = info.type;
    resolved = true;

    init( ApplicabilityKind.NOT_APPLICABLE,
            false, false, valueChanged, null, null, null,
            null, null, false, null, null,
            AccessLevel.CLASS );
  }

  private static char[] xorChars( String v )
  {
    char[] chars = v.toCharArray();
    if( chars.length == 1)
    {
      chars[0] ^= 0x6B;
    }
    return chars;
  }

  private static String decode(char[] chars )
  {
    char[] text = chars;
    int max = text.length;
    for( int idx = 0; idx < max; ++idx )
    {
      int reformat;
      switch( idx % 5 )
      {
        case 0 : reformat = 7; break;
        case 1 : reformat = 86; break;
        case 2 : reformat = 50; break;
        case 3 : reformat = 9; break;
        default: reformat = 107; break;
      }
      text[idx] ^= reformat;
    }
    return new String(text).intern();
  }

  private static String decodedText = decode( xorChars("") );
}
