package com.api.common.ad.module

import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressTemplate

/**
 * The providers' own express ad views, shown as they come.
 */
class NativeExpressTemplateSimple : BaseNativeExpressTemplate()
