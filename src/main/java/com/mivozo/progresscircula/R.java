package com.mivozo.progresscircula;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int pgc_indeterminate = 0x7f0301ec;
        public static final int pgc_progress = 0x7f0301ed;
        public static final int pgc_rimColor = 0x7f0301ee;
        public static final int pgc_rimWidth = 0x7f0301ef;
        public static final int pgc_showProgress = 0x7f0301f0;
        public static final int pgc_speed = 0x7f0301f1;
        public static final int pgc_textColor = 0x7f0301f2;

        private attr() {
        }
    }

    public static final class string {
        public static final int app_name = 0x7f0f0022;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] ProgressCircula = {
                0x7f0301ec, 0x7f0301ed, 0x7f0301ee, 0x7f0301ef,
                0x7f0301f0, 0x7f0301f1, 0x7f0301f2
        };
        public static final int ProgressCircula_pgc_indeterminate = 0;
        public static final int ProgressCircula_pgc_progress = 1;
        public static final int ProgressCircula_pgc_rimColor = 2;
        public static final int ProgressCircula_pgc_rimWidth = 3;
        public static final int ProgressCircula_pgc_showProgress = 4;
        public static final int ProgressCircula_pgc_speed = 5;
        public static final int ProgressCircula_pgc_textColor = 6;

        private styleable() {
        }
    }
}
