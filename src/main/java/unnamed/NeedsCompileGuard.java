package unnamed;

import java.util.List;

		class NeedsCompileGuard implements Acceptor {

			final List files;
			final Project project;
			final Acceptor execOnNeedsCompile;
			NeedsCompileGuard(List files, Project project, Acceptor execOnNeedsCompile){
				this.files = files;
				this.project = project;
				this.execOnNeedsCompile = execOnNeedsCompile;
			}
			public void accept(ExecResult result){
				ConnectionStats conn = DocumentFrame.access$1600(files, null, project, true, false, false);
				boolean needsCompile = conn.hasProblems();
				if(needsCompile == false){
					execOnNeedsCompile.accept(result);
				}
			}
	}
