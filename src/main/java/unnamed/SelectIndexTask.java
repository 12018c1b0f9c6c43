package unnamed;

class SelectIndexTask implements Runnable
{
  private int index;
  final private FileChooserPanel2 panel;

  public SelectIndexTask( FileChooserPanel2 panel, int index )
  {
    this.panel = panel;
    this.index = index;
  }

  public void run()
  {
    panel.fileList.setSelectedIndex( index );
  }
}
