/*
 * Turns store product ids into positions in the parallel product tables and into numeric tags.
 * all_pay_idx maps an id to a zero-based row used to read the name, price or store code.
 * all_pay_tag maps the same id to a number that equals that row plus one for every entry. The
 * instance methods only read these static tables, and callers reach them through the lazily
 * created singleton.
 */
package com.fentavik;

import java.util.HashMap;

/**
 * Product tables. The four arrays are parallel: entry i of productName, all_price, all_price_num
 * and all_pay_code describe the same item. Add, remove or reorder them together. Keep the string
 * and numeric prices equal.
 */
public class PayCodeUtils
{
    public static String[] productName = {"一罐金币","一盒金币","一大盒金币","一箱金币","一桌子金币",
            "一篮子金币","超多超多金币","限定服饰礼包","人气推荐抽一次","限时超值五连抽",
            "暖暖闺房背景大礼包","暖暖私服","草莓马卡龙套装","奈良樱漫套装","流钻霓裳套装",
            "朋克狂徒套装","玩美舞娘套装","万圣节套装","万紫千红雪绒裳","学长套装"
    };
    
    public static String[] all_price = {"2.99","4.99","8.99","14.99","23.99","45.99","59.99",
                    "3.99", "0.99", "3.99", "6.99", "9.99",
                    "2.99", "2.99", "2.99", "2.99", "2.99", "2.99", "2.99", "2.99"
    };
    
    public static double[] all_price_num = {2.99,4.99,8.99,14.99,23.99,45.99,59.99,
                    3.99, 0.99, 3.99, 6.99, 9.99,
                    2.99, 2.99, 2.99, 2.99, 2.99, 2.99, 2.99, 2.99
    };
    
    /**
     * Raw anonymous HashMap subclass filled by an instance initializer. The ids 10040 to 10047 are
     * not listed in numeric order, so each value is the row its product holds in the arrays, not
     * the id's sort order.
     */
    public static final HashMap<String, Integer> all_pay_idx = new HashMap()
    {
        {
            put("1",0);
            put("2",1);
            put("3",2);
            put("4",3);
            put("5",4);
            put("6",5);
            put("7",6);

            put("8",7);
            put("1000",8);
            put("1003",9);
            put("1005",10);

            put("1001",11);
            put("10041",12);
            put("10043",13);
            put("10042",14);
            put("10045",15);
            put("10047",16);
            put("10044",17);
            put("10046",18);
            put("10040",19);
        }
    };
    
    /**
     * Each tag is its index plus one: for example "1000" maps to index 8 and tag 9, and "10040"
     * maps to index 19 and tag 20.
     */
    public static final HashMap<String,Integer> all_pay_tag = new HashMap()
    {
        {
            put("1",1); put("2",2); put("3",3); put("4",4); put("5",5);
            put("6",6); put("7",7); put("8",8); put("1000",9); put("1003",10);
            put("1005",11); put("1001",12); put("10041",13); put("10043",14);
            put("10042",15); put("10045",16); put("10047",17); put("10044",18);
            put("10046",19); put("10040",20);
        }
    };
    
   public static String[] all_pay_code = {"com.alnelia.huanzhuangen.20000coins","com.alnelia.huanzhuangen.52000coins","com.alnelia.huanzhuangen.125000coins","com.alnelia.huanzhuangen.250000coins",
           "com.alnelia.huanzhuangen.400000coins","com.alnelia.huanzhuangen.700000coins","com.alnelia.huanzhuangen.990000coins","com.alnelia.huanzhuangen.limitedpackage",
           "com.alnelia.huanzhuangen.1prizedraws","com.alnelia.huanzhuangen.5prizedraws","com.alnelia.huanzhuangen.4background", "com.alnelia.huanzhuangen.100costumes",
           "com.alnelia.huanzhuangen.strawberrymacaroons", "com.alnelia.huanzhuangen.narasakuraman", "com.alnelia.huanzhuangen.fierysplendor", "com.alnelia.huanzhuangen.punkset",
           "com.alnelia.huanzhuangen.playfuldancer", "com.alnelia.huanzhuangen.halloween", "com.alnelia.huanzhuangen.bloomingflowers", "com.alnelia.huanzhuangen.schooluniform"};
    
    private static PayCodeUtils instance;
    private int currentItemIdx = -1;
    
    private PayCodeUtils()
    {}

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static PayCodeUtils getInstance()
    {
        if (null == instance)
        {
            instance = new PayCodeUtils();
        }
        return instance;
    }
    
    /**
     * The id must be a key: for an unknown id get returns null, and unboxing that to int throws
     * NullPointerException.
     */
    public int productIdToIndex(String productId)
    {
        return all_pay_idx.get(productId);
    }
    
    public String getProductNameById(String productId){
        Integer index=all_pay_idx.get(productId);
        // An unknown id gives a null index, and using it as an array index throws
        // NullPointerException.
        return productName[index];
    }

    public double getProductPriceById(String productId){
        Integer index=all_pay_idx.get(productId);
        // Reads the numeric price, not the string one; for example "1000" gives index 8 and 0.99.
        return all_price_num[index];
    }

    public String getPayCodeById(String productId)
    {
        // For example "10043" gives index 13 and the store code ending in narasakuraman.
        return all_pay_code[all_pay_idx.get(productId)];
    }
    
    public int getPayCodeByTag(String productId)
    {
        // Same lookup rule as productIdToIndex, but against the tag table; for example "8" gives
        // 8.
        return all_pay_tag.get(productId);
    }
}
