/*
 * Gives each zodiac constellation a Chinese label and maps a label back to its constant, with
 * UNKNOWN_CONSTELLATION as an explicit unknown value.
 */
package com.evlevio.pim.proto.model;

import com.evlevio.pim.core.utils.StringUtils;

public class Contact {

    //星座
    public enum Constellation{
        UNKNOWN_CONSTELLATION("不清楚"),
        CAPRICORN("摩羯座"),
        AQUARIUS("水瓶座"),
        PISCES("双鱼座"),
        ARIES("白羊座"),
        TAURUS("金牛座"),
        GEMINI("双子座"),
        CANCER("巨蟹座"),
        LEO("狮子座"),
        VIRGO("处女座"),
        LIBRA("天秤座"),
        SCORPIO("天蝎座"),
        SAGITTARIUS("射手座");

        /**
         * The label set here is the text createByDescription matches, so changing a label changes
         * which text parses back to that constant.
         */
        Constellation(String desc){
            this.description = desc;
        }
        private String  description;
        public String getDescription(){
            return this.description;
        }

        /**
         * Compares desc with each constant's label in declaration order using StringUtils.equals
         * and returns the first match, so LEO.getDescription() yields LEO; text matching no label
         * yields null, not UNKNOWN_CONSTELLATION.
         */
        public static Constellation createByDescription(String desc){
            return StringUtils.equals(UNKNOWN_CONSTELLATION.getDescription(),desc) ? UNKNOWN_CONSTELLATION :
                    StringUtils.equals(CAPRICORN.getDescription(),desc) ? CAPRICORN :
                    StringUtils.equals(AQUARIUS.getDescription(), desc) ? AQUARIUS :
                    StringUtils.equals(PISCES.getDescription(), desc) ? PISCES :
                    StringUtils.equals(ARIES.getDescription(), desc) ? ARIES :
                    StringUtils.equals(TAURUS.getDescription(), desc) ? TAURUS :
                    StringUtils.equals(GEMINI.getDescription(), desc) ? GEMINI :
                    StringUtils.equals(CANCER.getDescription(), desc) ? CANCER :
                    StringUtils.equals(LEO.getDescription(), desc) ? LEO :
                    StringUtils.equals(VIRGO.getDescription(), desc) ? VIRGO :
                    StringUtils.equals(LIBRA.getDescription(), desc) ? LIBRA :
                    StringUtils.equals(SCORPIO.getDescription(), desc) ? SCORPIO :
                    StringUtils.equals(SAGITTARIUS.getDescription(), desc) ? SAGITTARIUS : null;
        }

    }

}
