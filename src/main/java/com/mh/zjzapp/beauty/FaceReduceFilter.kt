/*
 * Declares a camera filter whose strength is set through reduce.
 */
package com.mh.zjzapp.beauty

import com.otaliastudios.cameraview.filter.Filter

interface FaceReduceFilter : Filter {

    fun reduce(level: Float)
}
