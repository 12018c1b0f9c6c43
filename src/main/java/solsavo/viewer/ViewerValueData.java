/*
 * Gives a viewer the value along with its declared and effective declared types.
 */
package solsavo.viewer;

import solsavo.viewer.jgrdi.Type;
import solsavo.viewer.jgrdi.Value;

public interface ViewerValueData {

    Value getValue();
    Type getDeclaredType();
    Type getEffectiveDeclaredType();

}
