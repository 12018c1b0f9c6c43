package unnamed;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

public final class KindColors 
{

	private static Map colorsByKind = new HashMap();

	static {
		colorsByKind.put(ApplicabilityKind.SUPER, Color.orange);
		colorsByKind.put(ApplicabilityKind.CLASS, Color.green);
		colorsByKind.put(ApplicabilityKind.SUB, Color.yellow);
		colorsByKind.put(ApplicabilityKind.INTERFACE, Color.cyan);
		colorsByKind.put(ApplicabilityKind.SUB_INTERFACE, 
				new Color(180,255,255));
		colorsByKind.put(ApplicabilityKind.IMPLEMENTATION, Color.magenta);
		colorsByKind.put(ApplicabilityKind.NONE, new Color(220,220,220));
		colorsByKind.put(ApplicabilityKind.NOT_APPLICABLE, Color.blue);
		colorsByKind.put(ApplicabilityKind.MARKER, Color.white);
	}

	private KindColors() {}

	public static Color colorOf(ApplicabilityKind kind) {
		return (Color) colorsByKind.get(kind);
	}

}
