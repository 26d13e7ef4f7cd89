package io.garvevel.widget.wheelpicker;

public final class R {
    private R() {
    }

    public static final class color {
        public static int colorSelectText = 0x7f050062;
        public static int colorText = 0x7f050063;
        public static int default_text_color_selector = 0x7f05006b;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 0x7f0700c6;
        public static int ic_launcher_round = 0x7f0700c7;
        public static int layout_bg = 0x7f0700e1;
        public static int rect = 0x7f070149;
        public static int wheel_bg = 0x7f070153;
        public static int wheel_val = 0x7f070154;

        private drawable() {
        }
    }

    public static final class id {
        public static int default_text_item = 0x7f0800e2;

        private id() {
        }
    }

    public static final class layout {
        public static int default_text_item_layout = 0x7f0b0044;

        private layout() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f0060;

        private string() {
        }
    }
}
