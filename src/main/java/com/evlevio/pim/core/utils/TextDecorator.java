package com.evlevio.pim.core.utils;

/**
 * 
 * 文本装饰接口，对文本进行进一步处理
 * 
 */
public interface TextDecorator {
	/**
	 * 对传入的文本进行装饰
	 * @param lastDecorated 待装饰的文本
	 * @return 装饰后的文本
	 */
	CharSequence decorate(String lastDecorated);
}
