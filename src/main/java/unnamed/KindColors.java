package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public final class KindColors 
{

	private static Map colorsByKind = new HashMap();

	static {
		colorsByKind.put(LogLevel.SUPER, Color.orange);
		colorsByKind.put(LogLevel.CLASS, Color.green);
		colorsByKind.put(LogLevel.SUB, Color.yellow);
		colorsByKind.put(LogLevel.INTERFACE, Color.cyan);
		colorsByKind.put(LogLevel.SUB_INTERFACE, 
				new Color(180,255,255));
		colorsByKind.put(LogLevel.IMPLEMENTATION, Color.magenta);
		colorsByKind.put(LogLevel.NONE, new Color(220,220,220));
		colorsByKind.put(LogLevel.NOT_APPLICABLE, Color.blue);
		colorsByKind.put(LogLevel.MARKER, Color.white);
	}

	private KindColors() {}

	public static Color colorOf(LogLevel kind) {
		return (Color) colorsByKind.get(kind);
	}

}
