/*
 * Suspending request block that calls doRemoveFolder on the view model's api. It passes the user
 * id, the folder ids, the three sort strings and the fixed trailing arguments "1" and "10".
 */
package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.net.HttpOuterResult
import kotlinx.coroutines.CoroutineScope

class RemoveFolderAction
(
    var model: HomePageViewModel, var userId:String,
    var folderIds:List<String>, var nameSort: String,
    var timeSorts: String, var sizeSort: String
):
    suspend (CoroutineScope)-> HttpOuterResult<*>{
    // The result comes back unchecked, and any exception from the api call propagates to whoever
    // runs the block.
    override suspend fun invoke(scope: CoroutineScope): HttpOuterResult<*> {
                return model.api.doRemoveFolder(userId,folderIds,
                   nameSort,
                    timeSorts,
                    sizeSort
                    , "1", "10"
                )
    }
}
