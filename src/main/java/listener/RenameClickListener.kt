/*
 * Forwards a tap to the list activity's rename dialog for the file bean given at construction; the
 * tapped view is ignored.
 */
package listener

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.filelist.DiskFileListActivity

class RenameClickListener(kind: Int, private val activity: DiskFileListActivity, private val fileBean: HomeFileListBean) :
    View.OnClickListener {
    override fun onClick(v: View?) = activity.showRenameDialog(fileBean)
}
