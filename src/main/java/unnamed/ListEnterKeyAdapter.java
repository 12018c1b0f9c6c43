package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** implements ENTER key action on list: activates selected representing item(s) */
class ListEnterKeyAdapter extends KeyAdapter 
{
    final FileChooserPanel2 owner;
    
    ListEnterKeyAdapter(FileChooserPanel2 owner)
    {
        super();
        this.owner=owner;
    }

    @Override
    public void keyPressed(KeyEvent ke) {
        if(ke.getKeyCode()==KeyEvent.VK_ENTER) {
            Object selected[]=owner.fileList.getSelectedValues();

            if(selected == null || selected.length==0)
                return;

            for(int i=0;i<selected.length;i++) {
                if(SafeFiles.isRealDirectory(((FileEntry3)selected[i]).getFile()))
                    continue;
                owner.notifyFileOpened(((FileEntry3)selected[i]).getFile(),
                                        selected.length==1
                                       );
            }
            if(selected.length==1 
               && SafeFiles.isRealDirectory(((FileEntry3)selected[0]).getFile())
              )
                owner.changeDirectory(((FileEntry3)selected[0]).getFile(),false,false,true,true);
        }
    }
}
