package fr.zalrabex.client.render.entity.model;

import unnamed.bln;
import unnamed.bni;
import unnamed.sw;

/**
 * The skeleton model drawn for any living entity: the biped with thin arms and legs. Unlike the
 * game's skeleton it never reads a skeleton entity, so both arms start every frame empty and only
 * the caller's custom poses change them.
 */
public class ModelMinefieldSkeleton extends bln {

	public ModelMinefieldSkeleton() {
		super(0.0f, 0.0f, 64, 32);
		(h = new bni(this, 40, 16)).a(-1.0f, -2.0f, -1.0f, 2, 12, 2, 0.0f);
		h.a(-5.0f, 2.0f, 0.0f);
		(i = new bni(this, 40, 16)).i = true;
		i.a(-1.0f, -2.0f, -1.0f, 2, 12, 2, 0.0f);
		i.a(5.0f, 2.0f, 0.0f);
		(j = new bni(this, 0, 16)).a(-1.0f, 0.0f, -1.0f, 2, 12, 2, 0.0f);
		j.a(-2.0f, 12.0f, 0.0f);
		(k = new bni(this, 0, 16)).i = true;
		k.a(-1.0f, 0.0f, -1.0f, 2, 12, 2, 0.0f);
		k.a(2.0f, 12.0f, 0.0f);
	}

	@Override
	public void a(sw entity, float limbSwing, float limbSwingAmount, float partialTicks) {
		m = bln.a.EMPTY;
		l = bln.a.EMPTY;
		super.a(entity, limbSwing, limbSwingAmount, partialTicks);
	}
}
