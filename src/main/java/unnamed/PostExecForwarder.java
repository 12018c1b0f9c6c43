package unnamed;

import solsavo.tool.PostExecAction;

class PostExecForwarder implements Acceptor
{
    final PostExecAction postAction;
    final ProjectActionContext context;

    PostExecForwarder(ProjectActionContext context, PostExecAction postAction)
    {
        this.context = context;
        this.postAction = postAction;
    }

    public void accept(ExecResult execResult)
    {
        this.postAction.execute(this.context, execResult);
    }
}
