package com.evlevio.pim.foundation.lang.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 号码归属地: a number prefix, its area code and city; findCityByAreaCode names the city of a
 * landline area code.
 */
public class AttributionItem {

    private static final String AREA_CODES = "010北京,020广州,021上海,022天津,023重庆,024沈阳,025南京,027武汉,028成都,029西安,"
            + "0310邯郸,0311石家庄,0312保定,0313张家口,0314承德,0315唐山,0316廊坊,0317沧州,0318衡水,0319邢台,0335秦皇岛,"
            + "0351太原,0352大同,0370商丘,0371郑州,0372安阳,0373新乡,0374许昌,0375平顶山,0376信阳,0377南阳,0379洛阳,"
            + "0391焦作,0392鹤壁,0393濮阳,0394周口,0395漯河,0396驻马店,0398三门峡,0411大连,0412鞍山,0413抚顺,0415丹东,"
            + "0416锦州,0431长春,0432吉林,0451哈尔滨,0452齐齐哈尔,0459大庆,0471呼和浩特,0472包头,0510无锡,0511镇江,0512苏州,"
            + "0513南通,0514扬州,0515盐城,0516徐州,0517淮安,0518连云港,0519常州,0523泰州,0527宿迁,0530菏泽,0531济南,0532青岛,"
            + "0533淄博,0534德州,0535烟台,0536潍坊,0537济宁,0538泰安,0539临沂,0543滨州,0546东营,0551合肥,0552蚌埠,0553芜湖,"
            + "0554淮南,0555马鞍山,0556安庆,0570衢州,0571杭州,0572湖州,0573嘉兴,0574宁波,0575绍兴,0576台州,0577温州,0578丽水,"
            + "0579金华,0580舟山,0591福州,0592厦门,0593宁德,0594莆田,0595泉州,0596漳州,0597龙岩,0598三明,0599南平,0631威海,"
            + "0632枣庄,0633日照,0635聊城,0660汕尾,0662阳江,0663揭阳,0668茂名,0701鹰潭,0710襄阳,0711鄂州,0712孝感,0713黄冈,"
            + "0714黄石,0715咸宁,0716荆州,0717宜昌,0719十堰,0722随州,0724荆门,0730岳阳,0731长沙,0732湘潭,0733株洲,0734衡阳,"
            + "0735郴州,0736常德,0737益阳,0738娄底,0739邵阳,0744张家界,0745怀化,0746永州,0750江门,0751韶关,0752惠州,0753梅州,"
            + "0754汕头,0755深圳,0756珠海,0757佛山,0758肇庆,0759湛江,0760中山,0762河源,0763清远,0766云浮,0768潮州,0769东莞,"
            + "0771南宁,0772柳州,0773桂林,0774梧州,0779北海,0790新余,0791南昌,0792九江,0793上饶,0794抚州,0795宜春,0796吉安,"
            + "0797赣州,0798景德镇,0799萍乡,0812攀枝花,0813自贡,0816绵阳,0817南充,0818达州,0825遂宁,0826广安,0827巴中,0830泸州,"
            + "0831宜宾,0832内江,0833乐山,0835雅安,0838德阳,0839广元,0851贵阳,0852遵义,0853安顺,0871昆明,0872大理,0874曲靖,"
            + "0877玉溪,0891拉萨,0898海口,0910咸阳,0911延安,0912榆林,0913渭南,0914商洛,0915安康,0916汉中,0917宝鸡,0919铜川,"
            + "0931兰州,0937酒泉,0938天水,0943白银,0951银川,0971西宁,0991乌鲁木齐";

    private static final Map<String, String> CITIES = new HashMap<String, String>();

    static {
        for (String entry : AREA_CODES.split(",")) {
            int i = 0;
            while (i < entry.length() && Character.isDigit(entry.charAt(i))) {
                i++;
            }
            CITIES.put(entry.substring(0, i), entry.substring(i));
        }
    }

    private String number;

    private String areaCode;

    private String city;

    /**
     * The city of the area code (with its leading 0), null when it is not known.
     */
    public static String findCityByAreaCode(String areaCode) {
        return areaCode == null ? null : CITIES.get(areaCode);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
