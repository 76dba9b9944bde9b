// Stand-in for TogetherAd core's BaseNativeExpressTemplate (ad SDK not served): the base of an express ad template.
package com.ifmvo.togetherad.core.custom.express

abstract class BaseNativeExpressTemplate
