/*
 * Handles a tap on a file option for one list entry, with two paths picked by type: type 0 closes
 * the middle page's more dialog and opens the move/copy screen, and any other type closes a search
 * dialog and asks the search view model to remove the entry. Both paths tell files from folders by
 * the same name pattern, and both need a non-null fileBean.id.
 */
package com.zalveren.alneria.module.middle_page

import android.view.View
import com.zalveren.alneria.data.bean.HomeFileListBean
import com.zalveren.alneria.module.operate.MoveCopyFileActivity
import com.alneria.module.search.SearchResultActivity
import com.alneria.module.search.logRemoveFileError
import com.alneria.module.search.handleRemoveFileResult
import com.alneria.module.search.logRemoveFolderError
import com.alneria.module.search.handleRemoveFolderResult
import com.alneria.module.search.removeFiles
import com.alneria.module.search.removeFolders
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.buttom.CommonBottomDialog
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

/**
 * owner and target are untyped and cast inside onClick, so the type given must match the objects
 * passed: for 0 a MiddlePageFragment and a CommonBottomDialog, otherwise a Ref.ObjectRef holding a
 * dialog and a SearchResultActivity; a mismatch throws ClassCastException on tap.
 */
class FileOptionClickListener(val owner: Any, val fileBean: HomeFileListBean, val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val curOwner = owner as MiddlePageFragment
                val bottomDialog = target as CommonBottomDialog<*>
                curOwner.moreDialog?.dismiss()
                // The whole name must be non-blank text, a dot, then non-blank text: "report.pdf"
                // matches and passes 1, "photos" does not and passes 2.
                if (Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)) {
                    MoveCopyFileActivity.Launcher.start(fileBean.id!!, 2, 1, bottomDialog)
                } else {
                    MoveCopyFileActivity.Launcher.start(fileBean.id!!, 2, 2, bottomDialog)
                }

            }
            else -> { //搜索页面需要调用的
                val curOwner = owner as Ref.ObjectRef<CommonBindDialog<*>?>
                val bActivity = target as SearchResultActivity
                curOwner.element?.dismiss()
                val ids = arrayListOf<String>()
                ids.add(fileBean.id!!)
                val isFile = Pattern.matches("[^\\s]+\\.[^\\s]+", fileBean.name)
                val userId = bActivity.userId
                // 未匹配的筛选类型不带任何排序
                var nameSort = ""
                var timeSorts = ""
                var sizeSort = ""
                // screenType is compared verbatim and at most one of the three sorts gets set,
                // e.g. "Z-A" gives nameSort "desc" and leaves the other two empty.
                when (bActivity.screenType) {
                    "A-Z" -> nameSort = "asc"
                    "Z-A" -> nameSort = "desc"
                    "最大" -> sizeSort = "asc"
                    "最小" -> sizeSort = "desc"
                    "更新" -> timeSorts = "asc"
                    "更早" -> timeSorts = "desc"
                }
                bActivity.viewModel.run {
                    if (isFile) {
                        execute {
                            removeFiles(userId, ids, nameSort, timeSorts, sizeSort)
                        }.onSuccess {
                            handleRemoveFileResult(it)
                        }.onError {
                            logRemoveFileError()
                        }
                    } else {
                        execute {
                            removeFolders(userId, ids, nameSort, timeSorts, sizeSort)
                        }.onSuccess {
                            handleRemoveFolderResult(it)
                        }.onError {
                            logRemoveFolderError()
                        }
                    }
                }
            }
        }
    }
}
