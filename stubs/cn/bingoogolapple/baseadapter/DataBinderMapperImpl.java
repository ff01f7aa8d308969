/*
 * Stand-in for the mapper that the data-binding step generates for BGA-baseadapter
 * (cn.bingoogolapple:bga-baseadapter, not served here). The app uses none of its binding
 * layouts, so, like the databinding-adapters library's mapper, it maps nothing but the BR id 0
 * ("_all").
 */
package cn.bingoogolapple.baseadapter;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
