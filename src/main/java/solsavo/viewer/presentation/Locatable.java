package solsavo.viewer.presentation;

public interface Locatable
{

  boolean isMoved (NodeLocation nodelocation);

  boolean isRepositioned (NodeLocation nodelocation);
}
