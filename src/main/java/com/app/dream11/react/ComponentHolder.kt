package com.app.dream11.react

import com.app.dream11.sdui.Component

import shared.GenericTypeHolder

// Empty subclass that captures Component as the generic type argument
class ComponentHolder internal constructor() : GenericTypeHolder<Component>() {
}
