package com.zalveren.alneria

import androidx.recyclerview.widget.RecyclerView
import com.zalveren.alneria.data.bean.UploadFileBean
import com.zalveren.alneria.module.home_tab.HomeTabActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class HomeTabTest : ScreenTest() {
    @Test
    fun startsOnHomeWithTheUsersFiles() {
        call { doCheckUploadFile(user, "", listOf(UploadFileBean(user, "report.pdf", "", "1.5", "pdf", "-1")), "", "", "", "1", "10") }
        val id = call { getRecentUploadList(user, "", "", "") }.data!!.first().id!!
        call { doScanFile(id, user) }
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the home list") { list.adapter?.itemCount == 1 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertTrue(texts(activity.window.decorView).toString(), texts(list).contains("report.pdf"))
    }
}
