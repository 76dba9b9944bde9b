package com.api.common.imageprocess.module

import com.api.common.DataResult
import com.api.image.process.msg.ImageProcessResponse

/**
 * Person cut-out on the backend. Blocks the calling thread.
 */
interface ImageProcess {
    /**
     * Sends the image at path; the answer's alphaImage is a PNG mask of the person.
     */
    fun Cut(path: String): DataResult<ImageProcessResponse.ImageCutResp>
}
