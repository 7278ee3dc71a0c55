/*
 * Checks that fastjson writes BidRequest under its wire names, such as imp, ua, long and buyer_id,
 * with keys in sorted order. Unset object fields are left out, while the device's numbers and os
 * appear with their defaults.
 */
package unnamed

import com.alibaba.fastjson.JSON
import org.junit.Assert.*
import org.junit.Test
import testsupport.AppTest

class BidRequestTest : AppTest() {
    @Test
    fun serialisesWithJsonFieldNames() {
        val r = BidRequest().apply {
            bidId = "b"
            impressions = listOf(BidRequest.Impression().apply { tagId = "t" })
            device = BidRequest.Device().apply { userAgent = "u"; geo = BidRequest.Device.Geo().apply { lon = "1" } }
            ext = BidRequest.Extension().apply { buyerId = "y" }
        }
        assertEquals("""{"device":{"connectiontype":0,"geo":{"long":"1"},"h":0,"os":"","ua":"u","w":0},"ext":{"buyer_id":"y"},"id":"b","imp":[{"tagid":"t"}]}""",
            JSON.toJSONString(r))
    }
}
