package solsavo.viewer.presentation;

abstract class StructureHolder {
  StructureHolder(GenericLinkedView view) {
    this.presentationView = view;
  }
  
  public void setStructureType(GenericLinkedView.StructureType structureType) {
    this.structureType = structureType;
  }
  
  public abstract GenericLinkedView.StructureType getStructureType();
  
  protected GenericLinkedView.StructureType structureType;
  
  final GenericLinkedView presentationView;
}
