/*
 * Handles a tap on the folder breadcrumb by jumping back to that level. It trims the level list to
 * match and reloads that folder's files.
 */
package com.zalveren.alneria.module.middle_page

class ParentFolderNavigation(private val fragment: MiddlePageFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        // Read before trimming; the tapped entry itself is never removed.
        fragment.parentFolderId = fragment.fileLevels!![position].parentFolderId
        val iterator = fragment.fileLevels!!.iterator()
        while (iterator.hasNext()) {
            val fileLevelBean = iterator.next()
            // Every level after the tapped position goes; the levels before it stay.
            if (fragment.fileLevels!!.indexOf(fileLevelBean) > position) {
                iterator.remove()
            }
        }
        // For levels [A, B, C, D] and a tap at 1, C and D are gone.
        fragment.levelAdapter!!.notifyDataSetChanged()
        // "0" marks the user's root, which is loaded by user id instead.
        if (fragment.parentFolderId != "0") {
            fragment.viewModel.getFolderFiles(fragment.parentFolderId, fragment.sortType)
        } else {
            fragment.viewModel.getUserFiles(fragment.userId, fragment.sortType)
        }
    }
}
