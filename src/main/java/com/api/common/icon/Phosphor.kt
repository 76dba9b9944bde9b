/*
 * Registers an icon font with Iconics. characters maps the name of every constant in both enums to
 * its glyph, and iconCount and icons are derived from that map. getIcon looks a name up in Icon
 * first and then in Icon2. Every name starts with the pho prefix that mappingPrefix declares.
 */
package com.api.common.icon

import com.api.common.R
import com.mikepenz.iconics.typeface.IIcon
import com.mikepenz.iconics.typeface.ITypeface

/**
 * Icon font for IconicsDrawable; its glyphs come from res/font/phosphor.ttf.
 */
object Phosphor : ITypeface {

    override val fontRes: Int
        get() = R.font.phosphor

    /**
     * Built once, on first read, from the constants of both enums together.
     */
    override val characters: Map<String, Char> by lazy {
        (Icon.values().toList<IIcon>() + Icon2.values()).associate { it.name to it.character }
    }

    override val mappingPrefix: String
        get() = "pho"

    override val fontName: String
        get() = "Phosphor"

    override val version: String
        get() = "1.0"

    override val iconCount: Int
        get() = characters.size

    override val icons: List<String>
        get() = characters.keys.toList()

    override val author: String
        get() = ""

    override val url: String
        get() = ""

    override val description: String
        get() = ""

    override val license: String
        get() = ""

    override val licenseUrl: String
        get() = ""

    /**
     * A name found in neither enum makes Icon2.valueOf throw IllegalArgumentException rather than
     * return null.
     */
    override fun getIcon(key: String): IIcon = Icon.values().firstOrNull { it.name == key } ?: Icon2.valueOf(key)

    enum class Icon constructor(override val character: Char) : IIcon {
        pho_caret_right('\u25b8');

        override val typeface: ITypeface by lazy { Phosphor }
    }

    enum class Icon2 constructor(override val character: Char) : IIcon {
        pho_key('\u26b7'),
        pho_user('\u263a');

        override val typeface: ITypeface by lazy { Phosphor }
    }
}
