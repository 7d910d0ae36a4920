// Stand-in: Kotlin's suspend-lambda base under the shortened name the first commit uses. The jobs never
// suspend: a launch calls invoke, which runs invokeSuspend at once.
package i.k.j.a;

public abstract class i_2 implements i.k.d<Object> {
    public i_2(int arity, i.k.d completion) {
    }

    public abstract i.k.d<i.i_2> create(Object value, i.k.d<?> completion);

    public abstract Object invokeSuspend(Object result);
}
