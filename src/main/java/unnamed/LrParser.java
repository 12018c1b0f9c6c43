package unnamed;

public class LrParser
{
	public static final int ACCEPT = 1;
	public static final int ABORT = 2;
	private static final int UNSET_TOKEN = -2;
	private static final int ZERO_TOKEN = 0;
	private static final boolean DEBUG_ENABLED = false;
	private static final int INITIAL_STACK_SIZE = 200;
	private static final int MAX_STACK_SIZE = 10000;
	private static final int START_STATE = 1;
	private static final int TABLE_SIZE = 256;
	private static final short ERROR_MARKER = -32768;
	private static final int DEFAULT_ACTION = 1;
	private static final int REDUCE_ACTION = 2;
	private static final int ERROR_ACTION = 3;
	private static String[] MESSAGES = { decode(toChars("")), decode(toChars("")) };

	public static ParseResult parse(ParseTable table)
	{
		short[] state_stack = new short[200];
		Point2[] ptaction_stack = new Point2[200];
		ptaction_stack[0] = new Point2();
		int stack_size = 200;
		Point2 pta;
		pta = new Point2();
		Object objectSum = null;
		Object[] userDataBuffer = new Object[1];
		int token = 0;
		int error_status = 0;
		int input_token = UNSET_TOKEN;
		int stack_top = -1;
		int tos = 0;

		for(;;)
		{
			stack_top++;
			state_stack[stack_top] = (short)token;

			if(stack_top >= stack_size - 1)
			{
				short[] new_stack = state_stack;
				Point2[] new_ptaction_stack = ptaction_stack;
				int old_stack_size = stack_top + 1;

				if(stack_size >= MAX_STACK_SIZE)
				{
					reportError(MESSAGES[0], null, table.context);
					return ParseResult.PARSER_STACK_OVERFLOW;
				}
				else
				{
					int size = 2 * stack_size;
					if(size > MAX_STACK_SIZE)
						size = MAX_STACK_SIZE;
					stack_size = size;
					state_stack = new short[size];
					System.arraycopy(new_stack, 0, state_stack, 0, old_stack_size);
					ptaction_stack = new Point2[size];
					System.arraycopy(new_ptaction_stack, 0, ptaction_stack, 0, old_stack_size);
					stack_top = old_stack_size - 1;
					tos = old_stack_size - 1;
					if(stack_top >= stack_size - 1)
						return ParseResult.PARSER_STACK_OVERFLOW;
				}
			}

			int inputSum = table.tableD[token];
			int kind;

			if(inputSum == ERROR_MARKER)
				kind = DEFAULT_ACTION;
			else
			{
				if(input_token == UNSET_TOKEN)
					input_token = table.context.findIndex(pta);
				int input_sum;
				if(input_token <= 0)
				{
					input_sum = 0;
					input_token = 0;
				}
				else
					input_sum = table.getOffset(input_token);

				inputSum += input_sum;

				if(inputSum < 0 || inputSum > table.offsetA || table.tableE[inputSum] != input_sum)
					kind = DEFAULT_ACTION;
				else
				{
					inputSum = table.tableF[inputSum];

					if(inputSum < 0)
						if(inputSum == ERROR_MARKER)
							kind = ERROR_ACTION;
						else
						{
							inputSum = -inputSum;
							kind = REDUCE_ACTION;
						}
					else if(inputSum == 0)
						kind = ERROR_ACTION;
					else if(inputSum == table.offsetB)
						return ParseResult.SUCCESS;
					else
					{
						// shift the lookahead
						if(input_token != 0)
							input_token = UNSET_TOKEN;

						tos++;
						if(ptaction_stack[tos] == null)
							ptaction_stack[tos] = new Point2();
						ptaction_stack[tos].x = pta.x;
						ptaction_stack[tos].y = pta.y;
						ptaction_stack[tos].value = pta.value;

						if(error_status != 0)
							error_status--;

						token = inputSum;
						continue;
					}
				}
			}

			if(kind == DEFAULT_ACTION)
			{
				inputSum = table.tableG[token];
				if(inputSum == 0)
					kind = ERROR_ACTION;
			}

			switch(kind)
			{
				case DEFAULT_ACTION:
				case REDUCE_ACTION:
				{
					int error_lhs = table.tableI[inputSum];
					if(error_lhs > 0)
					{
						objectSum = ptaction_stack[tos + 1 - error_lhs].value;
					}

					userDataBuffer[0] = objectSum;
					int result;
					try
					{
						result = table.execute(inputSum, ptaction_stack, tos, userDataBuffer);
					}
					catch(Exception e)
					{
						throw new WrappedException(e);
					}

					if(result != 0 || table.context.size() != 0)
					{
						switch(result | table.context.size())
						{
							case 1:
								return ParseResult.SUCCESS;
							case 2:
								return ParseResult.ABORT;
							default:
								break;
						}
					}

					objectSum = userDataBuffer[0];
					stack_top -= error_lhs;
					tos -= error_lhs;
					tos++;

					if(ptaction_stack[tos] == null)
						ptaction_stack[tos] = new Point2();
					ptaction_stack[tos].value = objectSum;

					if(error_lhs == 0)
					{
						ptaction_stack[tos].x = pta.x;
						ptaction_stack[tos].y = ptaction_stack[tos - 1].y;
					}
					else
						ptaction_stack[tos].y = ptaction_stack[tos + error_lhs - 1].y;

					int lhs = table.tableH[inputSum];
					int inputSum2 = table.tableJ[lhs - table.length] + state_stack[stack_top];
					if(inputSum2 >= 0 && inputSum2 <= table.offsetA && table.tableE[inputSum2] == state_stack[stack_top])
						token = table.tableF[inputSum2];
					else
						token = table.tableK[lhs - table.length];
					break;
				}
				case ERROR_ACTION:
					if(error_status == 0)
						reportError(MESSAGES[1], pta, table.context);

					if(input_token == 0)
						return ParseResult.PARSE_ERROR_AT_EOF;
					return ParseResult.PARSE_ERROR_BEFORE_EOF;
			}
		}
	}

	public static void reportError(String message, Point2 pta, TokenIndex context)
	{
		context.putEntry(message, pta);
	}

	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if(chars.length == 1)
		{
			chars[0] ^= 0x3b;
		}
		return chars;
	}

	// Reverses the repeating five-key XOR applied to the stored strings.
	private static String decode(char[] chars)
	{
		for(int i = 0; i < chars.length; i++)
		{
			int key;
			switch(i % 5)
			{
				case 0:
					key = 68;
					break;
				case 1:
					key = 27;
					break;
				case 2:
					key = 114;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 59;
					break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
