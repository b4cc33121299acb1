/*
 * Holds the loaded download list and a flag LiveData; the fragment observes the flag and copies
 * the list.
 */
package com.zalveren.alneria.module.download

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalveren.alneria.data.bean.LocalDownloadFileBean
import com.zalveren.alneria.module.base.MYBaseViewModel

class MyDownloadViewModel(app: Application):MYBaseViewModel(app){
    val loadedLiveData=MutableLiveData<Boolean>()
    val downloadedFiles = ArrayList<LocalDownloadFileBean>()
}
