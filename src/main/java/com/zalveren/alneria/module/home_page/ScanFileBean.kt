package com.zalveren.alneria.module.home_page

import com.zalveren.alneria.data.bean.HomeFileListBean

typealias ScanFileBean = HomeFileListBean
