// Stands in for the Baidu trace SDK's DistanceResponse (never produced by the stand-in client).
package com.baidu.trace.api.track;

import com.baidu.trace.model.BaseResponse;

public class DistanceResponse extends BaseResponse {
}
