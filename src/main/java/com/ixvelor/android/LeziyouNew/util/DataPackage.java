/*
 * Builds typed objects from JSON text by reflection. ResolveCore parses the text into
 * LinkedHashMaps, or lists of them, and each public field of the target class is then filled from
 * the map entry with the same key, or from an alias set through putKeyConfig. The text-based
 * data2Object decides between the list path and the single-object path, and the map-based
 * data2Object does the per-field conversion. That conversion recurses for nested maps and uses
 * resolveList for list fields. Aliases live in WebContentMap's static map, so they must be
 * registered before a conversion for it to use them.
 */
package com.ixvelor.android.LeziyouNew.util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 请求数组对象转类型对象
 * 
 */
public class DataPackage {
	/**
	 * 添加字段映射对照
	 * @param m json对象数据字段映射对照
	 * */
	public static void putKeyConfig(HashMap<String, String> m) {
		// Entries are merged into one static map shared by every conversion, so a later mapping
		// for the same field name replaces the earlier one for all classes with a field of that
		// name.
		WebContentMap.addConfigMap(m);
	}

	/**
	 * 请求数组对象转类型对象集合
	 * 
	 * @param <T>
	 * @param cls
	 * @param jsonCode
	 * @return
	 */
	public static <T> ArrayList<T> dataResult(Class<T> cls, String jsonCode) {
		// The parsed maps are converted one by one by the list overload below, keeping their
		// order.
		ArrayList<LinkedHashMap<String, Object>> list = ResolveCore
				.readJson2List(jsonCode);
		return dataResult(cls, list);
	}
	/**
	 * Returns the parsed maps as they are, without converting them to any class.
	 */
	public static   ArrayList<LinkedHashMap<String, Object>> dataResult(String jsonCode) {
		ArrayList<LinkedHashMap<String, Object>> list = ResolveCore
				.readJson2List(jsonCode);
		return list;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static <T> T data2Object(Class<T> cls, String jsonCode) {
		// A class such as one extending ArrayList<Item> is treated as a list: the JSON is read as
		// an array, and the result is the plain ArrayList built by dataResult, not an instance of
		// cls.
		if (cls.getGenericSuperclass() instanceof ParameterizedType){//泛型参数
			Type itemType=((ParameterizedType)cls.getGenericSuperclass()).getActualTypeArguments()[0];//泛型类型
			// Nested arguments are unwrapped to the innermost one, so ArrayList<List<Item>> yields
			// Item.
			while(itemType instanceof ParameterizedType){//不停的循环找到真实的类
				itemType = ((ParameterizedType) itemType).getActualTypeArguments()[0];  
			}  
			return (T) DataPackage.dataResult((Class)itemType, jsonCode);//返回 ArrayList
		}
		// Otherwise the text is read as a single object map.
		return data2Object(cls, ResolveCore.readjson2ObjMap(jsonCode));
	}

	/**
	 * HashMap List 转自定义类型列表
	 * 
	 * @param cls
	 *            自定义类型
	 * @param list
	 *            <HashMap<String,?>>数据列表
	 */
	public static <T> ArrayList<T> dataResult(Class<T> cls,
			ArrayList<LinkedHashMap<String, Object>> list) {
		// An empty input list gives an empty result list.
		ArrayList<T> data = new ArrayList<T>();
		for (LinkedHashMap<String, Object> map : list) {
			data.add(data2Object(cls, map));
		}

		return data;
	}

	/**
	 * HashMap 转 自定义类型
	 * 
	 * @param cls
	 *            自定义类型
	 * @param map
	 *            <HashMap<String,?>> 数据对象
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T data2Object(Class<T> cls,LinkedHashMap<String,Object> map) {
		// If one of the caught exceptions occurs, the remaining fields are skipped and the partly
		// filled object is returned, or null if instantiation itself failed.
		T obj = null;
		try {
			obj = cls.newInstance();
			// getFields returns only public fields, inherited ones included.
			Field[] fs = cls.getFields();
			for (Field f : fs) {//循环确定类内熟悉
				String[] fieldskey;//类属性
				// An alias value is a comma-separated list of JSON keys tried in order, and the
				// first key present wins. For example, "title,name" for field name reads "title"
				// if present, else "name".
				if(WebContentMap.map.size() > 0 && WebContentMap.containsKey(f.getName())){//添加了属性映射配置
					fieldskey = WebContentMap.getValue(f.getName()).split(",");
				}else{//没有添加了属性映射配置
					fieldskey = new String[]{f.getName()};
				}
				// The label lets the null branch, the nested-object branch and the end of the
				// switch stop after the first key found in the map.
				loop:for(String key : fieldskey){//循环类属性
					if(!map.containsKey(key))continue;
					Object mvalue = map.get(key);//json对象取值
					
					f.setAccessible(true);
					String typename = f.getType().getName();
					// Primitive names are swapped for wrapper names so they match typeList: int
					// becomes java.lang.Integer, which is index 1. Other primitives such as long
					// get index -1.
					if (typename.equalsIgnoreCase("int")) {
						typename = Integer.class.getName();
					} else if (typename.equalsIgnoreCase("float")) {
						typename = Float.class.getName();
					} else if (typename.equalsIgnoreCase("double")) {
						typename = Double.class.getName();
					} else if (typename.equalsIgnoreCase("boolean")) {
						typename = Boolean.class.getName();
					}
					
					// A null value leaves a primitive field at its default value.
					if(mvalue == null){//json属性值为空
						if(!f.getType().isPrimitive()) f.set(obj, null);
						break loop;
					}else if(mvalue instanceof HashMap){//属性值为实体对象
						f.set(obj, data2Object(f.getType(), (LinkedHashMap<String, Object>)mvalue));
						break loop;
					}
					/**
					 * 属性类型判断
					 */
					int typeindex = WebContentMap.typeList.indexOf(typename);
					// This break is outside the switch, so it leaves the key loop and the field
					// keeps its current value.
					if(typeindex == -1) break;
					switch (typeindex){
					case 0://String
						f.set(obj, mvalue.toString());
						break;
					case 1://Int
						// A value of the same class is stored directly; otherwise its text is
						// parsed. For example, "12" gives 12, while "abc" or a Double 12.0 (text
						// "12.0") fails and gives 0.
						if(typename.equalsIgnoreCase(mvalue.getClass().getName())){
							f.set(obj, mvalue);
						}else{
							try{
								Integer v = Integer.parseInt(mvalue.toString());
								f.set(obj, v);
							}catch(Exception ex){
								f.set(obj, 0);
							}
						}
						break;
					case 2://Double
						// A non-Double value is parsed from its text, so Integer 5 gives 5.0.
						if(typename.equalsIgnoreCase(mvalue.getClass().getName())){
							f.set(obj, mvalue);
						}else{
							try{
								Double v  = Double.parseDouble(mvalue.toString());
								f.set(obj, v);
							}catch(Exception ex){
								f.set(obj, 0.0);
							}
						}
						break;
					case 3://Float
						if(typename.equalsIgnoreCase(mvalue.getClass().getName())){
							f.set(obj, mvalue);
						}else{
							try{
								Float v = Float.parseFloat(mvalue.toString());
								f.set(obj, v);
							}catch(Exception ex){
								f.set(obj, 0.0f);
							}
						}
						break;
					case 4://Boolean
						if(typename.equalsIgnoreCase(mvalue.getClass().getName())){
							f.set(obj, mvalue);
						}else{
							try{
								// parseBoolean does not throw; only "true", in any letter case,
								// gives true, so "1" gives false.
								boolean b = Boolean.parseBoolean(mvalue.toString());
								f.set(obj, b);
							}catch(Exception ex){
								f.set(obj, false);
							}
						}
						break;
					case 5://ArrayList
						// Only the first element is checked against the declared item type. If it
						// fits, the list is stored unchanged; otherwise every element is
						// converted. An empty value or a non-list value gets an empty list.
						if(mvalue instanceof ArrayList<?>){
							ArrayList<?> lfield = (ArrayList<?>) mvalue;
							if(lfield.size() > 0){
								Object oitem = lfield.get(0);
								try {
									// The field's generic type gives the element class, e.g. Item
									// for ArrayList<Item>. A raw ArrayList field fails the cast
									// and ends in the catch below with an empty list.
									ParameterizedType itemf = (ParameterizedType)f.getDeclaringClass().getDeclaredField(f.getName()).getGenericType();
									Type itemType = itemf.getActualTypeArguments()[0];
									while(itemType instanceof ParameterizedType){
										itemType = ((ParameterizedType)itemType).getActualTypeArguments()[0];  
									}
									Class listitem  = (Class)itemType;
									// For example, ArrayList<String> holding JSON strings is
									// stored as is, while ArrayList<Item> holding maps is rebuilt
									// by resolveList.
									if(listitem.getName().equals(oitem.getClass().getName()) || listitem.isAssignableFrom(oitem.getClass())){
										f.set(obj, mvalue);
									}else{
										f.set(obj, resolveList(listitem ,(ArrayList<?>) mvalue));
									}
								} catch (NoSuchFieldException e) {
									f.set(obj, new ArrayList());
								}catch (Exception e) {
									f.set(obj, new ArrayList());
								}
							}else{
								f.set(obj, new ArrayList());
							}
						}else{
							f.set(obj, new ArrayList());
						}
						break;
					default:
						f.set(obj, null);
					}
					// Once a present key has been handled, the remaining alias keys are skipped.
					break loop;
				}
			}
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return obj;
	}
	/**
	 * 处理ArrayList类型值
	 * @param clazz 数组模板类型
	 * @param srcl 原始数组
	 * @return
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static ArrayList resolveList(Class clazz, ArrayList srcl){
		// The output has one entry per input element. Nested lists recurse with the same class,
		// maps become objects, and other values go through a String constructor. For example,
		// Integer with 5.0 fails on "5.0", has no no-arg constructor and so adds null.
		ArrayList l = new ArrayList();//返回一个新的数组对象
		for(int i=0; i<srcl.size(); i++){//循环数组
			Object o = srcl.get(i);//取值
			if(o instanceof ArrayList<?>){//数组内部再嵌套数组
				l.add(resolveList(clazz, (ArrayList<?>)o));
			}else if(o instanceof HashMap){//值为实体对象
				l.add(DataPackage.data2Object(clazz, (LinkedHashMap)o));
			}else{
				try{
					Class[] argtype = new Class[1];
					argtype[0] = String.class;//构造方法参数类型
					Object[] argparam = new Object[1];
					argparam[0] = o.toString();
					Constructor constructor = clazz.getDeclaredConstructor(argtype);//获取构造方法
					constructor.setAccessible(true);
					l.add(constructor.newInstance(argparam));//使用有参构造方法赋值
				}catch(Exception ex){//没有String 构造函数
					try {
						l.add(clazz.newInstance());//直接使用默认构造函数
					} catch (Exception e) {
						l.add(null);//结果设置为null
					}
				}
			}
		}
		
		return l;
	}

	/**
	 * Shifts the first byte by the lowercase-to-uppercase distance, so "name" gives "Name". An
	 * empty string throws because there is no byte at index 0.
	 */
	public static String getMethodName(String fildeName) {
		byte[] items = fildeName.getBytes();
		items[0] = (byte) ((char) items[0] - 'a' + 'A');
		return new String(items);
	}
	
	/**
	 * 数据结果是否为合法的数据结构
	 * @param jsonCode
	 */
    public static boolean isValidDataFormat(String jsonCode){
    	boolean isValid = false;
    	// Null or empty text is rejected before matching.
    	if(jsonCode == null || jsonCode.length() <= 0){//数据为空
    		return false;
    	}
    	
    	// find matches anywhere in the text: a brace, then "code":, then later "result":, then a
    	// closing brace. So {"code":0,"result":[]} passes, but "result" placed before "code" does
    	// not.
    	Pattern p = Pattern.compile("\\{([\\w\\W]*)\"code\":([\\w\\W]+)\"result\":([\\w\\W]+)\\}");
    	Matcher m = p.matcher(jsonCode);
    	if(m.find()){
    		isValid =true;
    	}else{
    		isValid =false;
    	}
    	return isValid;
    }

}
