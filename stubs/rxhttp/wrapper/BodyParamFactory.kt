// Stand-in for rxhttp (RxHttp, not served by any registry here): a request that carries a body param.
package rxhttp.wrapper

import rxhttp.wrapper.param.AbstractBodyParam

interface BodyParamFactory {
    val param: AbstractBodyParam<*>
}
