package com.garbetix.form;

public final class R {
    public static final class attr extends ru.zenrolio.R.attr {
    }

    public static final class drawable extends ru.zenrolio.R.drawable {
    }

    public static final class anim extends ru.zenrolio.R.anim {
    }

    public static final class color extends ru.zenrolio.R.color {
    }

    public static final class dimen extends ru.zenrolio.R.dimen {
    }

    public static final class navigation {
    }

    public static final class plurals extends ru.zenrolio.R.plurals {
    }

    public static final class font extends ru.zenrolio.R.font {
    }

    public static final class styleable extends ru.zenrolio.R.styleable {
        public static final int[] styleableFirst = {2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867};
        public static final int[] styleableSecond = {2130968594, 2130969122, 2130969123, 2130969308, 2130969309, 2130969827, 2130969828};
        public static final int[] styleableThird = {2130969925};
    }

    public static final class layout extends ru.zenrolio.R.layout {
    }

    public static final class string extends ru.zenrolio.R.string {
    }

    public static final class id extends ru.zenrolio.R.id {
    }

    public static final class style extends ru.zenrolio.R.style {
    }
}
