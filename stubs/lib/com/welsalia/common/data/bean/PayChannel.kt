// Stands in for the pay service's channel list.
package com.welsalia.common.data.bean

enum class PayChannel {
    WEPAY,
    ALIPAY
}
